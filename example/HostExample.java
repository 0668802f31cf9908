/*
 * Drives two forms headlessly and prints what they did: clicking addtarget on the target list and
 * closing the dialog it opens, then opening the decision table config form under a bare parent
 * view to save, and reopening it in import mode to download a template. Every showForm call
 * replaces the parent's child, so each print reads the latest form.
 */
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.form.FormShowParameter;
import kd.bos.form.control.Button;
import kd.bos.mvc.form.FormView;
import kd.bos.mvc.list.ListView;
import kd.hr.hbp.business.servicehelper.HRBaseServiceHelper;

public class HostExample {
    public static void main(String[] args) {
        FormShowParameter show = new FormShowParameter();
        show.setFormId("brm_targetlist");
        ListView list = (ListView) FormView.open(show, null);
        list.<Button>getControl("addtarget").click();
        System.out.println("addtarget opens " + list.child.getFormShowParameter().getCaption());
        list.child.close();
        System.out.println("dialog closed, list refreshed: " + list.refreshed);

        DynamicObject scene = new DynamicObject();
        scene.set("id", 1L);
        scene.getDynamicObjectCollection("inputparams").addNew().set("number", "age");
        // Stored before the config form opens; entity name plus id gives brm_scene1 both for 1L
        // here and for the string sceneid "1" passed below.
        new HRBaseServiceHelper("brm_scene").saveOne(scene);
        FormView parent = FormView.open(new FormShowParameter(), null);
        show = new FormShowParameter();
        show.setFormId("brm_decisiontableconfig");
        show.setCustomParam("sceneid", "1");
        show.setCustomParam("tableHead", "{'conditionParams':[{'number':'age','name':'年龄'},{'number':'post','name':'岗位'}],"
                + "'resultParams':[{'number':'bonus','name':'奖金'}]}");
        parent.showForm(show);
        System.out.println("config opens, visible: " + parent.child.visible);
        parent.child.invokeOperation("save");
        System.out.println("save returns " + parent.child.returnData + "\nscene: " + scene);
        // The same parameter object is reused, so sceneid and tableHead carry over and only the
        // import flag changes.
        show.setCustomParam("import", true);
        parent.showForm(show);
        parent.child.invokeOperation("download");
        System.out.println("download: " + parent.child.downloadUrl + "\nparent cache: " + parent.getPageCache());
    }
}
