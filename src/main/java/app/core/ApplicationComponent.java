package app.core;

import app.screens.ComponentInjector;

/**
 * Base type for the application-level component.
 */
public abstract class ApplicationComponent implements ComponentInjector, vc.a_2, vc.d_2, xc.a_2 {
}
