// Platform stand-in.
package kd.bos.dataentity.resource;

public class ResManager {
    /**
     * Gives back the description and ignores the other arguments, where the platform looks up a
     * localized text.
     */
    public static String loadKDString(String description, String resourceId, String systemType, Object... args) {
        return description;
    }
}
