// Platform stand-in.
package kd.bos.ext.hr.ruleengine.controls;

import kd.bos.form.control.Control;

public class DecisionTableParam extends Control {
    private String scene;
    private String value;

    public String getScene() {
        return scene;
    }

    public void setScene(String scene) {
        this.scene = scene;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
