package app.model;

/**
 * Turns a Device.modelType (eModel ordinal + 1) back into the eModel ordinal the screens switch
 * on: 0 NoName, 1 GL150, 2 ECO4000, 3 A400, 4 A480, 5 A500, 6 A600, 7 A700, 8 ECOMAX. A model
 * name Device does not know (modelType 0) gives -1, which matches no case.
 */
public final class DeviceModelInfo {

    public static int ordinal(int modelType) {
        return modelType - 1;
    }

    /**
     * Output rows, phone line and menu rows are chosen per model.
     */
    public static int getCategory(int modelType) {
        return ordinal(modelType);
    }

    public static int getOutputLayout(int modelType) {
        return ordinal(modelType);
    }

    /**
     * The reply parser family; e.g. 4 (A480) reads the "part" replies.
     */
    public static int resolveCommandType(int modelType) {
        return ordinal(modelType);
    }
}
