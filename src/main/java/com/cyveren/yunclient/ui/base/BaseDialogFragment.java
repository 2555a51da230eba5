/*
 * Base dialog fragment that uses a translucent theme with no title. After the host activity is
 * created, smartInject uses reflection to fill View-typed fields declared in subclasses, matching
 * each field name to a view id of the same name, and tries to register the fragment as that view's
 * click listener. showMyToast repeats a toast on a timer until a given delay has passed.
 */
package com.cyveren.yunclient.ui.base;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.Toast;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Timer;
import java.util.TimerTask;

public class BaseDialogFragment extends DialogFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle( DialogFragment.STYLE_NO_TITLE,android.R.style.Theme_Translucent);
    }
    /**
     * 当activity的onCreate()执行后调用
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getView() must already be non-null here, because smartInject calls findViewById on it.
        smartInject(getView());
    }
    protected void smartInject(View view) {
        try {
            Class<?> clazz = getClass();
            // Walks from the runtime subclass up the hierarchy and stops before
            // BaseDialogFragment, so fields declared in this class itself are never scanned.
            while (clazz != BaseDialogFragment.class) {
                Field[] fields = clazz.getDeclaredFields();
                Resources resources = getResources();
                String packageName = getActivity().getPackageName();
                for (Field field : fields) {
                    if (View.class.isAssignableFrom(field.getType())) {
                        String fieldName = field.getName();
                        // getIdentifier returns 0 when no id has this name, so the field is
                        // skipped. A field named tv_title binds only to R.id.tv_title.
                        int id = resources.getIdentifier(fieldName, "id", packageName);
                        if (id != 0) {
                            field.setAccessible(true);
                            try {
                                //调用findViewById
                                View v = view.findViewById(id);
                                field.set(BaseDialogFragment.this, v);
                                //尝试setOnClick
                                Class<?> fclazz = field.getType();
                                // invoke succeeds only if the runtime fragment is a
                                // View.OnClickListener and the view was found; otherwise it
                                // throws, the empty catch swallows it, and the field keeps its
                                // assigned value.
                                Method methodSetOnClickListener = fclazz
                                        .getMethod("setOnClickListener", View.OnClickListener.class);
                                methodSetOnClickListener.invoke(v, BaseDialogFragment.this);
                            } catch (Throwable e) {
                            }
                            field.setAccessible(false);
                        }
                    }
                }

                clazz = clazz.getSuperclass();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    /**
     * 显示一个Toast
     */
    public void showMyToast(final Toast toast, final int cnt) {
        // Example with cnt 7000: the toast shows at 0, 3000 and 6000 ms, and at 7000 ms the second
        // task cancels both the toast and the timer.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                toast.show();
            }
        }, 0, 3000);

        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                toast.cancel();
                timer.cancel();
            }
        }, cnt);
    }
}
