// Stand-in for Qiyu/Unicorn customer service (not served): power-saving config.
package com.qiyukf.unicorn.api;

public class SavePowerConfig {
}
