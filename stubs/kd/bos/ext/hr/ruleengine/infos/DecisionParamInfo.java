// Platform stand-in.
package kd.bos.ext.hr.ruleengine.infos;

public class DecisionParamInfo {
    private String number;
    private String name;

    public String getNumber() {
        return number;
    }

    public String getName() {
        return name;
    }
}
