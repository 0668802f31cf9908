// Platform stand-in.
package kd.bos.dataentity.resource.promptenum;

public class MultiLangEnumBridge {
    private final String description;

    /**
     * This stub ignores resourceId and systemType and loadKDString returns the description
     * unchanged, while the platform class looks up the localized text.
     */
    public MultiLangEnumBridge(String description, String resourceId, String systemType) {
        this.description = description;
    }

    public String loadKDString() {
        return description;
    }
}
