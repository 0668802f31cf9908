// Platform stand-in.
package kd.bos.dataentity.entity;

import java.util.HashMap;

public class DynamicObject extends HashMap<String, Object> {
    public void set(String property, Object value) {
        put(property, value);
    }

    public DynamicObjectCollection getDynamicObjectCollection(String property) {
        return (DynamicObjectCollection) computeIfAbsent(property, key -> new DynamicObjectCollection());
    }
}
