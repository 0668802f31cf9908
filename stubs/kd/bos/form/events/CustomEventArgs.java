// Platform stand-in.
package kd.bos.form.events;

public class CustomEventArgs {
    private final String eventArgs;

    public CustomEventArgs(String eventArgs) {
        this.eventArgs = eventArgs;
    }

    public String getEventArgs() {
        return eventArgs;
    }
}
