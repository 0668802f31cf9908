// Platform stand-in: a headless form view.
package kd.bos.mvc.form;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.EventObject;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import kd.bos.form.FormShowParameter;
import kd.bos.form.control.Control;
import kd.bos.form.control.events.ItemClickEvent;
import kd.bos.form.events.BeforeDoOperationEventArgs;
import kd.bos.form.events.ClosedCallBackEvent;
import kd.bos.form.events.CustomEventArgs;
import kd.bos.form.operate.AbstractOperate;
import kd.hr.hbp.formplugin.web.HRDataBaseEdit;

public class FormView {
    public final List<String> notifications = new ArrayList<>();
    public final Map<String, Boolean> visible = new HashMap<>();
    public String downloadUrl;
    public Object returnData;
    public boolean closed;
    public FormView child;
    private final Map<String, Control> controls = new HashMap<>();
    private final Map<String, String> pageCache = new HashMap<>();
    private FormShowParameter parameter;
    private FormView parent;
    private HRDataBaseEdit plugin;

    public static FormView open(FormShowParameter parameter, FormView parent) {
        try {
            Properties layout = new Properties();
            // Builds the form from a classpath properties layout that names the view, the plugin
            // and the controls, where the platform reads form metadata.
            InputStream in = FormView.class.getResourceAsStream("/forms/" + parameter.getFormId() + ".properties");
            if (in != null) {
                layout.load(in);
            }
            FormView view = (FormView) create(layout.getProperty("view", FormView.class.getName()));
            view.parameter = parameter;
            view.parent = parent;
            for (String key : layout.stringPropertyNames()) {
                if (!key.matches("view|plugin")) {
                    Control control = (Control) create(layout.getProperty(key));
                    control.setKey(key);
                    view.controls.put(key, control);
                }
            }
            if (layout.containsKey("plugin")) {
                view.plugin = (HRDataBaseEdit) create(layout.getProperty("plugin"));
                view.plugin.setView(view);
                view.plugin.registerListener(new EventObject(view));
                view.plugin.beforeBindData(new EventObject(view));
            }
            return view;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object create(String className) throws Exception {
        return Class.forName(className).getDeclaredConstructor().newInstance();
    }

    public <T extends Control> T getControl(String key) {
        return (T) controls.get(key);
    }

    public FormShowParameter getFormShowParameter() {
        return parameter;
    }

    public FormView getParentView() {
        return parent;
    }

    public Map<String, String> getPageCache() {
        return pageCache;
    }

    public void showForm(FormShowParameter showParameter) {
        child = open(showParameter, this);
    }

    public void itemClick(String itemKey) {
        plugin.itemClick(new ItemClickEvent(itemKey));
    }

    public void customEvent(String eventArgs) {
        plugin.customEvent(new CustomEventArgs(eventArgs));
    }

    public boolean invokeOperation(String operateKey) {
        BeforeDoOperationEventArgs args = new BeforeDoOperationEventArgs(new AbstractOperate(operateKey, parameter.getFormId()));
        plugin.beforeDoOperation(args);
        // Returns the cancel flag, where the platform's invokeOperation returns an operation
        // result.
        return args.isCancel();
    }

    public void showErrorNotification(String message) {
        notifications.add("error: " + message);
    }

    public void showTipNotification(String message) {
        notifications.add("tip: " + message);
    }

    public void setVisible(Boolean value, String key) {
        visible.put(key, value);
    }

    public void download(String url) {
        downloadUrl = url;
    }

    public void returnDataToParent(Object data) {
        returnData = data;
    }

    public void close() {
        closed = true;
        if (parameter.getCloseCallBack() != null) {
            parent.plugin.closedCallBack(new ClosedCallBackEvent(parameter.getCloseCallBack().getActionId()));
        }
    }
}
