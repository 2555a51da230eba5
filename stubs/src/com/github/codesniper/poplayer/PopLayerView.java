// Stand-in for PopLayer by codesniper (not served): shows a layout as a dialog layer.
package com.github.codesniper.poplayer;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;

public class PopLayerView {
    private final Dialog dialog;
    private final Layer layer;

    public PopLayerView(Context context, int layoutRes) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layoutRes);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        layer = new Layer(dialog);
    }

    public Layer getView() {
        return layer;
    }

    public View findViewById(int id) {
        return dialog.findViewById(id);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /** The shown layer; its popup is the Dialog. */
    public static class Layer {
        private final Dialog popup;

        Layer(Dialog popup) {
            this.popup = popup;
        }

        public Object getPoupo() {
            return popup;
        }
    }
}
