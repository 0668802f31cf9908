/*
 * Tests the decision table config form opened under a fixed parent view. It checks how the form
 * fills its two parameter controls and picks the save or download button, which tips custom events
 * show, and how save and download validate the table head, update the scene and hand results back.
 * Each open call reseeds one shared scene object, so every case starts from a scene with one input
 * row numbered a.
 */
package kd.hr.brm.formplugin.web;

import static java.util.Arrays.asList;
import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.net.URI;

import org.apache.poi.xssf.extractor.XSSFExcelExtractor;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.Test;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.ext.hr.ruleengine.controls.DecisionTableParam;
import kd.bos.form.FormShowParameter;
import kd.bos.mvc.form.FormView;
import kd.hr.hbp.business.servicehelper.HRBaseServiceHelper;

class DecisionTableConfigPluginTest {
    /**
     * Two condition params and one result param; NO_RESULT has conditions only, which validation
     * rejects.
     */
    private static final String HEAD = "{\"conditionParams\":[{\"number\":\"a\",\"name\":\"A\"},{\"number\":\"b\",\"name\":\"B\"}],"
            + "\"resultParams\":[{\"number\":\"r\",\"name\":\"R\"}]}";
    private static final String NO_RESULT = "{\"conditionParams\":[{\"number\":\"a\",\"name\":\"A\"}]}";
    /**
     * Scene rows after a valid save or download: a gains its name and b is added, while result
     * param r is not.
     */
    private static final String UPDATED_SCENE = "[{number=a, name=A}, {number=b, name=B}]";
    private final DynamicObject scene = new DynamicObject();
    private final FormView parent = FormView.open(new FormShowParameter(), null);

    private FormView open(String sceneId, String tableHead, Boolean isImport) {
        scene.clear();
        scene.set("id", 1L);
        scene.getDynamicObjectCollection("inputparams").addNew().set("number", "a");
        new HRBaseServiceHelper("brm_scene").saveOne(scene);
        FormShowParameter show = new FormShowParameter();
        show.setFormId("brm_decisiontableconfig");
        show.setCustomParam("sceneid", sceneId);
        show.setCustomParam("tableHead", tableHead);
        // A null value opens save mode and true opens import mode, as the visibility asserts below
        // show.
        show.setCustomParam("import", isImport);
        parent.showForm(show);
        return parent.child;
    }

    @Test
    void openingScopesAndFillsTheControlsAndShowsOneButton() {
        FormView form = open("1", HEAD, null);
        DecisionTableParam condition = form.getControl("conditionparam");
        DecisionTableParam result = form.getControl("resultparam");
        // Both controls receive the scene id "1", so the two values joined give "11".
        assertEquals("11", condition.getScene() + result.getScene());
        assertTrue(condition.getValue().contains("\"B\"") && result.getValue().contains("\"R\""));
        assertEquals("{btn_download=false, btn_save=true}", form.visible.toString());

        form = open("1", NO_RESULT, true);
        assertNull(form.<DecisionTableParam>getControl("resultparam").getValue());
        assertEquals("{btn_download=true, btn_save=false}", form.visible.toString());

        // Without a scene id the form shows an error and sets no button visibility.
        form = open(null, HEAD, null);
        assertEquals(asList("error: 请配置场景"), form.notifications);
        assertTrue(form.visible.isEmpty());
    }

    @Test
    void customEventsShowTheirTips() {
        FormView form = open("1", null, null);
        // The unknown "other" event adds nothing, so four tips are expected.
        for (String event : new String[] {"selectOne", "noMoveUp", "noMoveUpToMinOrgFirst", "noMoveDown", "other"}) {
            form.customEvent(event);
        }
        assertEquals(asList("tip: 请选中一行再进行操作。", "tip: 选中行包含首行，无法上移。", "tip: 首行必须是行政组织，无法上移。",
                "tip: 选中行包含末行，无法下移。"), form.notifications);
    }

    @Test
    void saveUpdatesTheSceneReturnsTheHeadAndClosesOnlyWhenValid() {
        FormView form = open("1", NO_RESULT, null);
        // A true result means the save was cancelled; the error holds the validation message list,
        // and the form stays open.
        assertTrue(form.invokeOperation("save"));
        assertEquals(asList("error: [请配置结果参数。]"), form.notifications);
        assertFalse(form.closed);

        form = open("1", HEAD, null);
        assertFalse(form.invokeOperation("save"));
        assertEquals(UPDATED_SCENE, scene.get("inputparams").toString());
        assertEquals(HEAD, form.returnData);
        assertTrue(form.closed);
    }

    @Test
    void downloadBuildsTheTemplateOnlyWithBothParamKinds() throws Exception {
        FormView form = open("1", NO_RESULT, true);
        assertTrue(form.invokeOperation("download"));
        assertEquals(asList("tip: 请配置模板参数。"), form.notifications);
        assertNull(form.downloadUrl);

        form = open("1", HEAD, true);
        assertFalse(form.invokeOperation("download"));
        // The returned file: URI is read back; the extractor prints the sheet name, then the
        // header cells separated by tabs.
        try (XSSFWorkbook book = new XSSFWorkbook(new File(URI.create(form.downloadUrl)))) {
            assertEquals("Sheet0\nA\tB\tR\n", new XSSFExcelExtractor(book).getText());
        }
        assertEquals(UPDATED_SCENE, scene.get("inputparams").toString());
        // Download also puts the new head and an ok flag into the parent's page cache.
        assertEquals("{okOperation=true, newTableHead=" + HEAD + "}", parent.getPageCache().toString());
    }
}
