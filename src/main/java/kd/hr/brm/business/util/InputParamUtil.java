/*
 * Upserts parameters into a stored scene, which must already exist under this id. Each map entry,
 * key as number and value as name, renames the first input row with that number or appends a new
 * row, and the whole scene is then saved back.
 */
package kd.hr.brm.business.util;

import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.hr.hbp.business.servicehelper.HRBaseServiceHelper;

public class InputParamUtil {

    public static void updateSceneParam(long sceneId, Map<String, String> paramMap) {
        HRBaseServiceHelper sceneHelper = new HRBaseServiceHelper("brm_scene");
        DynamicObject scene = sceneHelper.loadSingle(sceneId);
        DynamicObjectCollection inputParams = scene.getDynamicObjectCollection("inputparams");
        for (Map.Entry<String, String> entry : paramMap.entrySet()) {
            DynamicObject inputParam = inputParams.stream()
                    .filter(param -> entry.getKey().equals(param.get("number")))
                    .findFirst()
                    .orElseGet(inputParams::addNew);
            // Only matters for appended rows; for example, rows [a] with the map {a=A, b=B} become
            // [{a, A}, {b, B}].
            inputParam.set("number", entry.getKey());
            inputParam.set("name", entry.getValue());
        }
        sceneHelper.saveOne(scene);
    }
}
