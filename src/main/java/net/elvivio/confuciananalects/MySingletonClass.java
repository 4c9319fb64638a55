package net.elvivio.confuciananalects;

/**
 * Process-wide holder of the Chinese flag: the language buttons set it before the screen restarts,
 * and onCreate reads it to decide whether the translation toggle is shown.
 */
public class MySingletonClass {

    private static final MySingletonClass instance = new MySingletonClass();
    private boolean isChinese;

    private MySingletonClass() {
    }

    public static MySingletonClass getInstance() {
        return instance;
    }

    public boolean isChinese() {
        return isChinese;
    }

    public void setChinese(boolean isChinese) {
        this.isChinese = isChinese;
    }
}
