// Stand-in for ALog (com.blankj:alog): the calls the app makes, handed on to utilcodex's LogUtils.
package com.blankj;

import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;

public final class ALog {

    public static final int V = LogUtils.V;

    private ALog() {
    }

    public static Config init(Context context) {
        Utils.init((Application) context.getApplicationContext());
        // Unlike ALog, which keeps its own settings, this returns a wrapper over LogUtils' one
        // shared config, so every setter changes LogUtils logging for the whole app.
        return new Config(LogUtils.getConfig());
    }

    public static void d(Object... contents) {
        LogUtils.d(contents);
    }

    public static void i(Object... contents) {
        LogUtils.i(contents);
    }

    public static void e(Object... contents) {
        LogUtils.e(contents);
    }

    /** The settings ALog.init returns; each setter sets the same switch on LogUtils. */
    public static final class Config {
        private final LogUtils.Config config;

        Config(LogUtils.Config config) {
            this.config = config;
        }

        public Config setLogSwitch(boolean logSwitch) {
            config.setLogSwitch(logSwitch);
            return this;
        }

        public Config setConsoleSwitch(boolean consoleSwitch) {
            config.setConsoleSwitch(consoleSwitch);
            return this;
        }

        public Config setGlobalTag(String tag) {
            config.setGlobalTag(tag);
            return this;
        }

        public Config setLogHeadSwitch(boolean logHeadSwitch) {
            config.setLogHeadSwitch(logHeadSwitch);
            return this;
        }

        public Config setLog2FileSwitch(boolean log2FileSwitch) {
            config.setLog2FileSwitch(log2FileSwitch);
            return this;
        }

        public Config setFilePrefix(String filePrefix) {
            config.setFilePrefix(filePrefix);
            return this;
        }

        public Config setBorderSwitch(boolean borderSwitch) {
            config.setBorderSwitch(borderSwitch);
            return this;
        }

        public Config setConsoleFilter(int consoleFilter) {
            config.setConsoleFilter(consoleFilter);
            return this;
        }

        public Config setFileFilter(int fileFilter) {
            config.setFileFilter(fileFilter);
            return this;
        }

        public Config setStackDeep(int stackDeep) {
            config.setStackDeep(stackDeep);
            return this;
        }
    }
}
