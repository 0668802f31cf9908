// Platform stand-in.
package kd.bos.ext.hr.ruleengine.utils;

import java.util.ArrayList;
import java.util.List;

import kd.bos.dataentity.utils.StringUtils;
import kd.bos.ext.hr.ruleengine.infos.DecisionParamInfo;
import kd.bos.ext.hr.ruleengine.infos.DecisionTableHeadInfo;
import kd.bos.ext.hr.ruleengine.infos.RuleValidateInfo;

public class RuleValidateUtil {
    public static RuleValidateInfo validDecisionTableHead(DecisionTableHeadInfo head) {
        List<String> msgList = new ArrayList<>();
        check(head.getConditionParams(), "条件参数", msgList);
        check(head.getResultParams(), "结果参数", msgList);
        return new RuleValidateInfo(msgList);
    }

    private static void check(List<? extends DecisionParamInfo> params, String kind, List<String> msgList) {
        if (params == null || params.isEmpty()) {
            msgList.add("请配置" + kind + "。");
        } else if (params.stream().anyMatch(param -> StringUtils.isEmpty(param.getNumber()) || StringUtils.isEmpty(param.getName()))) {
            msgList.add(kind + "缺少编码或名称。");
        }
    }
}
