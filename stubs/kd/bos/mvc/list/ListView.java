// Platform stand-in.
package kd.bos.mvc.list;

import kd.bos.mvc.form.FormView;

public class ListView extends FormView {
    public boolean refreshed;

    /**
     * Only sets a flag, where the platform's list reloads its rows.
     */
    public void refresh() {
        refreshed = true;
    }
}
