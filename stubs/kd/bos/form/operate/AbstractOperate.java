// Platform stand-in.
package kd.bos.form.operate;

public class AbstractOperate {
    private final String operateKey;
    private final String entityId;

    public AbstractOperate(String operateKey, String entityId) {
        this.operateKey = operateKey;
        this.entityId = entityId;
    }

    public String getOperateKey() {
        return operateKey;
    }

    public String getEntityId() {
        return entityId;
    }
}
