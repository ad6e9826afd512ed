/*
 * One language choice: an id, a display name, an int for its icon and a language code, all fixed
 * in the constructor because the class has only getters.
 */
package comit.braingame.model;

public class Language {

        private int id;
        private String name;
        private int iconDrawable;
        private String languageCode;

    public Language(int id, String name, int iconDrawable, String languageCode) {
        this.id = id;
        this.name = name;
        this.iconDrawable = iconDrawable;
        this.languageCode = languageCode;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getIconDrawable() {
        return iconDrawable;
    }

    public String getLanguageCode() {
        return languageCode;
    }
}
