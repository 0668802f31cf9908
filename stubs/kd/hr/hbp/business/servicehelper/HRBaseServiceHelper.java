// Platform stand-in.
package kd.hr.hbp.business.servicehelper;

import java.util.HashMap;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;

public class HRBaseServiceHelper {
    private static final Map<String, DynamicObject> STORE = new HashMap<>();
    private final String entityName;

    public HRBaseServiceHelper(String entityName) {
        this.entityName = entityName;
    }

    public DynamicObject loadSingle(Object id) {
        // Gives back the same saved object, not a fresh database load as on the platform.
        return STORE.get(entityName + id);
    }

    public void saveOne(DynamicObject object) {
        STORE.put(entityName + object.get("id"), object);
    }
}
