// Stand-in for TakePhoto (not served): the type the app declares a field of.
package com.jph.takephoto.app;

public interface TakePhoto {
}
