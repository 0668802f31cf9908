// Platform stand-in.
package kd.hr.hbp.formplugin.web;

import java.util.EventObject;

import kd.bos.form.control.Control;
import kd.bos.form.control.events.ItemClickEvent;
import kd.bos.form.events.BeforeDoOperationEventArgs;
import kd.bos.form.events.ClosedCallBackEvent;
import kd.bos.form.events.CustomEventArgs;
import kd.bos.mvc.form.FormView;

public class HRDataBaseEdit {
    private FormView view;

    public FormView getView() {
        return view;
    }

    public void setView(FormView view) {
        this.view = view;
    }

    public Control getControl(String key) {
        return view.getControl(key);
    }

    public void registerListener(EventObject event) {
    }

    public void beforeBindData(EventObject event) {
    }

    public void click(EventObject event) {
    }

    public void itemClick(ItemClickEvent event) {
    }

    public void customEvent(CustomEventArgs args) {
    }

    public void beforeDoOperation(BeforeDoOperationEventArgs args) {
    }

    public void closedCallBack(ClosedCallBackEvent event) {
    }
}
