#!/bin/sh
# Android glue for a plain Maven build (no Android SDK, no Gradle). Run by exec-maven-plugin in
# generate-sources; can also be run by hand after `mvn initialize`.
#   $1 = ${project.build.directory}
# Inputs (written by maven-dependency-plugin:build-classpath in the initialize phase, in Maven's
# resolution order, so that a library comes before the libraries it depends on):
#   $1/aar/main.txt  AAR files of scope compile/provided/system, ':'-separated
#   $1/aar/test.txt  AAR files of scope runtime/test
#   stubs/res        resources of the library stand-ins; stubs/res-packages names their R packages
# Outputs:
#   $1/aar/{main,test}/NNNN-<artifactId-version>/  each AAR unpacked
#   $1/classes, $1/test-classes                    the AARs' classes.jar and libs/*.jar unpacked
#   $1/generated-sources/r/**/R.java               R for the app and for every library package with resources
#   $1/resources.ap_                               the resource apk (compiled manifest + resources.arsc + res/)
set -eu
T=$1
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=src/main/AndroidManifest.xml

unpack_all() { # $1 list file, $2 folder name under $T/aar, $3 class output folder
  rm -rf "$T/aar/$2"; mkdir -p "$T/aar/$2" "$3"
  i=1000
  for f in $(tr ':' ' ' < "$1"); do
    d="$T/aar/$2/$i-$(basename "$f" .aar)"; i=$((i + 1))
    unzip -q -o "$f" -d "$d"
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -q -o "$j" -d "$3"; fi
    done
  done
  rm -f "$3/META-INF/MANIFEST.MF"
}
unpack_all "$T/aar/main.txt" main "$T/classes"
unpack_all "$T/aar/test.txt" test "$T/test-classes"

# -S for every res folder (app first, then the stand-ins: the first -S wins), --extra-packages for
# every library that has resources (non-empty R.txt), so its code finds <its package>.R at run time.
res_args="-S stubs/res"
pkgs=$(grep -v '^#' stubs/res-packages | tr '\n' ':' | sed 's/:*$//')
for d in "$T"/aar/main/*/; do
  if [ -d "$d/res" ]; then res_args="$res_args -S $d/res"; fi
  if [ -s "$d/R.txt" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
    case ":$pkgs:" in *":$p:"*) ;; *) pkgs="$pkgs${pkgs:+:}$p" ;; esac
  fi
done

assets_args=""
if [ -d src/main/assets ]; then assets_args="-A src/main/assets"; fi

rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"
# shellcheck disable=SC2086
aapt package -f -m --auto-add-overlay \
  -M "$MANIFEST" \
  -I "$FRAMEWORK" \
  -S src/main/res $res_args $assets_args \
  ${pkgs:+--extra-packages "$pkgs"} \
  -J "$T/generated-sources/r" \
  -F "$T/resources.ap_"
echo "android-prepare: R.java for the app and $pkgs"
