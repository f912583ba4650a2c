// Stand-in for AndroidAutoSize (me.jessyan.autosize): the process-wide settings object, holding the
// one switch the app sets (fragments may bring their own adaptation parameters).
package me.jessyan.autosize;

public final class AutoSizeConfig {
    private static volatile AutoSizeConfig instance;

    private boolean customFragment;

    private AutoSizeConfig() {
    }

    public static AutoSizeConfig getInstance() {
        if (instance == null) {
            synchronized (AutoSizeConfig.class) {
                if (instance == null) {
                    instance = new AutoSizeConfig();
                }
            }
        }
        return instance;
    }

    public boolean isCustomFragment() {
        return customFragment;
    }

    public AutoSizeConfig setCustomFragment(boolean customFragment) {
        this.customFragment = customFragment;
        return this;
    }
}
