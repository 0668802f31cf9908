/*
 * Edits a decision table head, its condition and result parameters, in two DecisionTableParam
 * controls for the scene given by the "sceneid" custom parameter. beforeBindData scopes both
 * controls to that scene, fills them from an optional "tableHead" JSON, and shows either the
 * download or the save button depending on the "import" flag. beforeDoOperation intercepts the
 * save and download operations. Both rebuild the head from the controls through
 * getDecisionTableHead and copy the condition parameters into the scene through updateSceneParam.
 * Save validates the head and returns it as JSON to the parent; download fetches a template URL
 * and writes the head to the parent's page cache.
 */
package kd.hr.brm.formplugin.web;

import java.io.IOException;
import java.util.EventObject;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.resource.ResManager;
import kd.bos.dataentity.resource.promptenum.MultiLangEnumBridge;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.dataentity.utils.StringUtils;
import kd.bos.ext.hr.ruleengine.controls.DecisionTableParam;
import kd.bos.ext.hr.ruleengine.infos.DecisionConditionParamInfo;
import kd.bos.ext.hr.ruleengine.infos.DecisionParamInfo;
import kd.bos.ext.hr.ruleengine.infos.DecisionTableHeadInfo;
import kd.bos.ext.hr.ruleengine.infos.RuleValidateInfo;
import kd.bos.ext.hr.ruleengine.utils.RuleValidateUtil;
import kd.bos.form.events.BeforeDoOperationEventArgs;
import kd.bos.form.events.CustomEventArgs;
import kd.bos.form.operate.AbstractOperate;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.hr.brm.business.service.export.DecisionTableExportService;
import kd.hr.brm.business.util.InputParamUtil;
import kd.hr.hbp.business.service.operatelog.OperateLogService;
import kd.hr.hbp.formplugin.web.HRDataBaseEdit;

public class DecisionTableConfigPlugin extends HRDataBaseEdit {

    /**
     * Used only to log the IOException from the template download.
     */
    private static final Log LOGGER = LogFactory.getLog(DecisionTableConfigPlugin.class);

    @Override
    public void beforeBindData(EventObject eventObject) {
        String sceneId = (String) getView().getFormShowParameter().getCustomParam("sceneid");
        // Without a scene the controls are never scoped or filled; the method stops after the
        // error, so the button visibility below is not set either.
        if (StringUtils.isEmpty(sceneId)) {
            getView().showErrorNotification(ResManager.loadKDString("请配置场景", "DecisionTableConfigPlugin_0", "hrmp-brm-formplugin"));
            return;
        }

        getConditionParamControl().setScene(sceneId);
        getResultParamControl().setScene(sceneId);

        String tableHead = (String) getView().getFormShowParameter().getCustomParam("tableHead");
        if (StringUtils.isNotEmpty(tableHead)) {
            DecisionTableHeadInfo tableHeadInfo = SerializationUtils.fromJsonString(tableHead, DecisionTableHeadInfo.class);
            getConditionParamControl().setValue(SerializationUtils.toJsonString(tableHeadInfo.getConditionParams()));
            // The condition control is set whenever a head is given, while the result control is
            // set only when the head carries result parameters.
            if (null != tableHeadInfo.getResultParams()) {
                getResultParamControl().setValue(SerializationUtils.toJsonString(tableHeadInfo.getResultParams()));
            }
        }

        Boolean isImport = (Boolean) getView().getFormShowParameter().getCustomParam("import");
        // A missing "import" flag counts as false, so by default only save shows; when it is true
        // only download shows, and the two buttons are never visible together.
        if (isImport == null) {
            isImport = Boolean.FALSE;
        }
        getView().setVisible(isImport, "btn_download");
        getView().setVisible(!isImport, "btn_save");
    }

    @Override
    public void customEvent(CustomEventArgs eventArgs) {
        // Each known event code maps to one tip message; any other code is ignored.
        if ("selectOne".equals(eventArgs.getEventArgs())) {
            getView().showTipNotification(ResManager.loadKDString("请选中一行再进行操作。",
                    "DecisionTablePlugin_10", "hrmp-brm-formplugin"));
        } else if ("noMoveUp".equals(eventArgs.getEventArgs())) {
            getView().showTipNotification(ResManager.loadKDString("选中行包含首行，无法上移。",
                    "DecisionTablePlugin_12", "hrmp-brm-formplugin"));
        } else if ("noMoveUpToMinOrgFirst".equals(eventArgs.getEventArgs())) {
            getView().showTipNotification(ResManager.loadKDString("首行必须是行政组织，无法上移。",
                    "DecisionTableConfigPlugin_3", "hrmp-brm-formplugin"));
        } else if ("noMoveDown".equals(eventArgs.getEventArgs())) {
            getView().showTipNotification(ResManager.loadKDString("选中行包含末行，无法下移。",
                    "DecisionTablePlugin_13", "hrmp-brm-formplugin"));
        }
    }

    @Override
    public void beforeDoOperation(BeforeDoOperationEventArgs args) {
        // Only operations fired by an AbstractOperate are routed, and only the "save" and
        // "download" keys; everything else passes through uncancelled.
        if (args.getSource() instanceof AbstractOperate) {
            AbstractOperate op = (AbstractOperate) args.getSource();
            String operateKey = op.getOperateKey();
            switch (operateKey) {
                case "save":
                    saveDecisionTableParam(args);
                    break;
                case "download":
                    downloadTemplate(args);
                    break;
                default:
                    break;
            }
        }
    }

    private void saveDecisionTableParam(BeforeDoOperationEventArgs args) {
        DecisionTableHeadInfo decisionTableHeadInfo = getDecisionTableHead();
        RuleValidateInfo validateInfo = RuleValidateUtil.validDecisionTableHead(decisionTableHeadInfo);
        // On failure the messages are shown as the list's toString, an operate log entry is
        // written against the entity, and setCancel stops the save so the form stays open for
        // correction.
        if (!validateInfo.isSuccess()) {
            getView().showErrorNotification(validateInfo.getMsgList().toString());
            //写操作日志
            AbstractOperate opt = (AbstractOperate) args.getSource();
            String operateKey = opt.getOperateKey();
            OperateLogService.commonWriteLog("1IMTC4ANI0KA", opt.getEntityId(), operateKey,
                    new MultiLangEnumBridge("保存", "OperateLogUtil_1", "hrmp-brm-formplugin"),
                    new MultiLangEnumBridge("决策表参数校验失败。", "DecisionTableConfigPlugin_4", "hrmp-brm-formplugin"));
            args.setCancel(true);
        } else {
            // On success the scene is updated first; then the head built once above is serialized
            // and returned to the parent, and the form closes.
            updateSceneParam();
            getView().returnDataToParent(SerializationUtils.toJsonString(decisionTableHeadInfo));
            getView().close();
        }
    }

    private DecisionTableHeadInfo getDecisionTableHead() {
        DecisionTableHeadInfo decisionTableHeadInfo = new DecisionTableHeadInfo();
        String conditionParam = getConditionParamControl().getValue();
        // An empty control value yields a null list rather than an empty one, so callers must
        // check for null as well as empty, as downloadTemplate does.
        if (StringUtils.isEmpty(conditionParam)) {
            decisionTableHeadInfo.setConditionParams(null);
        } else {
            decisionTableHeadInfo.setConditionParams(SerializationUtils.fromJsonStringToList(conditionParam, DecisionConditionParamInfo.class));
        }

        String resultParam = getResultParamControl().getValue();
        if (StringUtils.isEmpty(resultParam)) {
            decisionTableHeadInfo.setResultParams(null);
        } else {
            decisionTableHeadInfo.setResultParams(SerializationUtils.fromJsonStringToList(resultParam, DecisionParamInfo.class));
        }

        return decisionTableHeadInfo;
    }

    private DecisionTableParam getConditionParamControl() {
        return (DecisionTableParam) getControl("conditionparam");
    }

    private DecisionTableParam getResultParamControl() {
        return (DecisionTableParam) getControl("resultparam");
    }

    private void downloadTemplate(BeforeDoOperationEventArgs args) {
        DecisionTableHeadInfo tableHeadInfo = getDecisionTableHead();
        // The null checks come before isEmpty so that a missing list does not throw; both
        // condition and result parameters must hold at least one entry before a template is built.
        if (tableHeadInfo.getConditionParams() == null
                || tableHeadInfo.getResultParams() == null
                || tableHeadInfo.getConditionParams().isEmpty()
                || tableHeadInfo.getResultParams().isEmpty()) {
            getView().showTipNotification(ResManager.loadKDString("请配置模板参数。",
                    "DecisionTableConfigPlugin_1", "hrmp-brm-formplugin"));
            args.setCancel(true);
            return;
        }
        //将条件参数更新到场景参数中
        updateSceneParam();

        List<DecisionConditionParamInfo> conditionParams = tableHeadInfo.getConditionParams();
        List<DecisionParamInfo> resultParams = tableHeadInfo.getResultParams();
        DecisionTableExportService service = new DecisionTableExportService();
        try {
            // getTemplateURL builds the template from both parameter lists; an IOException is
            // shown as an error notification and logged rather than rethrown.
            String url = service.getTemplateURL(conditionParams, resultParams);
            this.getView().download(url);
        } catch (IOException e) {
            this.getView().showErrorNotification(ResManager.loadKDString("下载模板失败，请检查页面配置。", "DecisionTableConfigPlugin_2", "hrmp-brm-formplugin"));
            LOGGER.error(e);
        }
        //下载模板需要回写数据给导入模态框
        this.getView().getParentView().getPageCache().put("newTableHead", SerializationUtils.toJsonString(this.getDecisionTableHead()));
        //确定按钮的操作
        this.getView().getParentView().getPageCache().put("okOperation", "true");
    }

    /**
     * 更新场景参数
     */
    private void updateSceneParam() {
        // The head is rebuilt from the controls, and each condition parameter's number is mapped
        // to its name; if two parameters share a number, the later name wins. The map starts at
        // capacity 10 and grows as needed.
        DecisionTableHeadInfo decisionTableHeadInfo = getDecisionTableHead();
        String sceneId = (String) getView().getFormShowParameter().getCustomParam("sceneid");
        Map<String, String> paramMap = new HashMap<>(10);
        for (DecisionConditionParamInfo conditionInfo : decisionTableHeadInfo.getConditionParams()) {
            paramMap.put(conditionInfo.getNumber(), conditionInfo.getName());
        }
        // The scene id string is parsed to a long before the call; beforeBindData only checks that
        // it is non-empty, so a non-numeric value makes Long.parseLong throw NumberFormatException
        // here.
        InputParamUtil.updateSceneParam(Long.parseLong(sceneId), paramMap);
    }
}
