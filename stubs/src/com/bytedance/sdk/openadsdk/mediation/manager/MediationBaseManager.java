// Stand-in for GroMore mediation (not served): the shown ad's mediation info.
package com.bytedance.sdk.openadsdk.mediation.manager;

public interface MediationBaseManager {
    MediationAdEcpmInfo getShowEcpm();
}
