package app.core;

/**
 * Base type for the view model component.
 */
public abstract class ViewModelComponentBase implements vc.c_2.c_3, xc.a_2 {

}
