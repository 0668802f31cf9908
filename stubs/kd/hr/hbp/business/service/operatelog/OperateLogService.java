// Platform stand-in.
package kd.hr.hbp.business.service.operatelog;

import kd.bos.dataentity.resource.promptenum.MultiLangEnumBridge;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;

public class OperateLogService {
    private static final Log LOGGER = LogFactory.getLog(OperateLogService.class);

    public static void commonWriteLog(String appId, String entityId, String operateKey, MultiLangEnumBridge operateName,
            MultiLangEnumBridge operateDesc) {
        // Only logs the joined fields, where the platform records an operation log entry.
        LOGGER.info(String.join(" ", appId, entityId, operateKey, operateName.loadKDString(), operateDesc.loadKDString()));
    }
}
