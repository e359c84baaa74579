package com.pelsalin.anik.enums;

/**
 * The panel models. The order is fixed: app.db2.Device stores a model as its ordinal + 1
 * (modelType), e.g. GL150 2, A480 5, ECOMAX 9; NoName stands for no device.
 */
public enum eModel {
    NoName,
    GL150,
    ECO4000,
    A400,
    A480,
    A500,
    A600,
    A700,
    ECOMAX
}
