/*
 * Opens the "brm_target" form as a modal add-new dialog when the control keyed "addtarget" is
 * clicked, whether it is a toolbar item or a button, and refreshes the current view once that
 * dialog closes. openTargetPage passes four custom parameters from this view's show parameter on
 * to the dialog: scene, bizApp, targettypegroup and returntype. It also tags the close callback
 * with the action id that closedCallBack checks before refreshing.
 */
package kd.hr.brm.formplugin.web;

import java.util.EventObject;

import kd.bos.base.BaseShowParameter;
import kd.bos.bill.OperationStatus;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.dataentity.utils.StringUtils;
import kd.bos.form.CloseCallBack;
import kd.bos.form.ShowType;
import kd.bos.form.control.Button;
import kd.bos.form.control.Control;
import kd.bos.form.control.events.ClickListener;
import kd.bos.form.control.events.ItemClickEvent;
import kd.bos.form.events.ClosedCallBackEvent;
import kd.bos.mvc.list.ListView;
import kd.hr.hbp.formplugin.web.HRDataBaseEdit;

public class AddTargetPlugin extends HRDataBaseEdit implements ClickListener {
    /**
     * One key serves both the button and the toolbar item, so either entry point ends in
     * openTargetPage.
     */
    private static final String ADD_TARGET_KEY="addtarget";
    @Override
    public void registerListener(EventObject eventObject) {
        super.registerListener(eventObject);
        Button addTargetBtn=this.getView().getControl(ADD_TARGET_KEY);
        addTargetBtn.addClickListener(this);
    }

    @Override
    public void itemClick(ItemClickEvent evt) {
        super.itemClick(evt);
        if (StringUtils.equals(ADD_TARGET_KEY,evt.getItemKey())){
            this.openTargetPage();
        }
    }

    @Override
    public void click(EventObject evt) {
        super.click(evt);
        Control control=(Control) evt.getSource();
        String key=control.getKey();
        if (StringUtils.equals(ADD_TARGET_KEY,key)){
            this.openTargetPage();
        }
    }

    @Override
    public void closedCallBack(ClosedCallBackEvent closedCallBackEvent) {
        super.closedCallBack(closedCallBackEvent);
        // Only a close tagged "openTargetPageCallback" by openTargetPage triggers the refresh;
        // other dialogs closing over this view are ignored here.
        if (closedCallBackEvent.getActionId().equals("openTargetPageCallback")){
            ListView listView=(ListView)this.getView();
            listView.refresh();
        }
    }
    public void openTargetPage(){
        BaseShowParameter showParameter=new BaseShowParameter();
        showParameter.setFormId("brm_target");
        showParameter.getOpenStyle().setShowType(ShowType.Modal);
        showParameter.setCloseCallBack(new CloseCallBack(this,"openTargetPageCallback"));
        showParameter.setCaption(ResManager.loadKDString("新增指标","AddTargetPlugin_0","hrmp-brm-formplugin"));
        // The four parameters are forwarded so the new target form opens in the same context as
        // this view.
        showParameter.setCustomParam("scene",this.getView().getFormShowParameter().getCustomParam("scene"));
        showParameter.setCustomParam("bizApp",this.getView().getFormShowParameter().getCustomParam("bizApp"));
        showParameter.setCustomParam("targettypegroup",this.getView().getFormShowParameter().getCustomParam("targettypegroup"));
        showParameter.setCustomParam("returntype",this.getView().getFormShowParameter().getCustomParam("returntype"));
        // ADDNEW status makes the dialog create a new record rather than edit an existing one.
        showParameter.setStatus(OperationStatus.ADDNEW);
        this.getView().showForm(showParameter);
    }
}
