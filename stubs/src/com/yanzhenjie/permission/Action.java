// Stand-in for AndPermission 2.0.0-rc (not served): result callback of a permission request.
package com.yanzhenjie.permission;

import java.util.List;

public interface Action {
    void onAction(List<String> permissions);
}
