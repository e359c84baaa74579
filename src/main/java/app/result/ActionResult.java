package app.result;

/**
 * Outcome of parsing one received SMS: code stays 0 while no parser recognised the text, and a
 * parser that does sets it to 1 together with the text shown to the user.
 * The legacy screens' model.device.MessageResult is the same thing (result_code, msg).
 */
public class ActionResult {
    public int code;
    public String message;

    public boolean isUnhandled() {
        return code == 0;
    }
}
