// Platform stand-in.
package kd.bos.form.control;

import java.util.ArrayList;
import java.util.EventObject;
import java.util.List;

import kd.bos.form.control.events.ClickListener;

public class Button extends Control {
    private final List<ClickListener> listeners = new ArrayList<>();

    public void addClickListener(ClickListener listener) {
        listeners.add(listener);
    }

    public void click() {
        listeners.forEach(listener -> listener.click(new EventObject(this)));
    }
}
