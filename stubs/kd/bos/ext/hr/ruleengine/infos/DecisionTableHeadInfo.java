// Platform stand-in.
package kd.bos.ext.hr.ruleengine.infos;

import java.util.List;

public class DecisionTableHeadInfo {
    private List<DecisionConditionParamInfo> conditionParams;
    private List<DecisionParamInfo> resultParams;

    public List<DecisionConditionParamInfo> getConditionParams() {
        return conditionParams;
    }

    public void setConditionParams(List<DecisionConditionParamInfo> conditionParams) {
        this.conditionParams = conditionParams;
    }

    public List<DecisionParamInfo> getResultParams() {
        return resultParams;
    }

    public void setResultParams(List<DecisionParamInfo> resultParams) {
        this.resultParams = resultParams;
    }
}
