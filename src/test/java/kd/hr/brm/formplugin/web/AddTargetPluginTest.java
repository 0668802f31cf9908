/*
 * Checks that the target list opens a modal add-new brm_target dialog from both the addtarget
 * button and the addtarget toolbar item, passing on the list's four custom params, and that only
 * closing that dialog refreshes the list.
 */
package kd.hr.brm.formplugin.web;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import kd.bos.bill.OperationStatus;
import kd.bos.form.CloseCallBack;
import kd.bos.form.FormShowParameter;
import kd.bos.form.ShowType;
import kd.bos.form.control.Button;
import kd.bos.mvc.form.FormView;
import kd.bos.mvc.list.ListView;

class AddTargetPluginTest {
    /**
     * Each param is set to its own name, so the dialog check can compare every value with its key.
     */
    private static final String[] PARAMS = {"scene", "bizApp", "targettypegroup", "returntype"};
    private final ListView list = openList();

    private static ListView openList() {
        FormShowParameter show = new FormShowParameter();
        show.setFormId("brm_targetlist");
        for (String key : PARAMS) {
            show.setCustomParam(key, key);
        }
        return (ListView) FormView.open(show, null);
    }

    @Test
    void buttonAndToolbarItemOpenTheNewTargetDialog() {
        list.<Button>getControl("addtarget").click();
        assertDialog();
        // Cleared so that the second check fails unless itemClick opens a dialog of its own.
        list.child = null;
        list.itemClick("addtarget");
        assertDialog();
    }

    private void assertDialog() {
        FormShowParameter dialog = list.child.getFormShowParameter();
        assertEquals("brm_target", dialog.getFormId());
        assertEquals(ShowType.Modal, dialog.getOpenStyle().getShowType());
        assertEquals(OperationStatus.ADDNEW, dialog.getStatus());
        assertEquals("新增指标", dialog.getCaption());
        for (String key : PARAMS) {
            assertEquals(key, dialog.getCustomParam(key));
        }
    }

    @Test
    void closingTheDialogRefreshesTheListAndOtherClosesDoNot() {
        FormShowParameter other = new FormShowParameter();
        // A dialog with another action id; closing it reaches the list's plugin but must leave the
        // list unrefreshed.
        other.setCloseCallBack(new CloseCallBack(null, "other"));
        list.showForm(other);
        list.child.close();
        assertFalse(list.refreshed);
        list.<Button>getControl("addtarget").click();
        list.child.close();
        assertTrue(list.refreshed);
    }
}
