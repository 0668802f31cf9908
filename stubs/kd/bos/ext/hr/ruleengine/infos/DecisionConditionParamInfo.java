// Platform stand-in.
package kd.bos.ext.hr.ruleengine.infos;

public class DecisionConditionParamInfo extends DecisionParamInfo {
}
