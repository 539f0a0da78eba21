/*
 * Working replacement for the NiceDialog library (not served by any registry in a form that uses
 * androidx): the callback that fills in the dialog's views once its layout is inflated.
 */
package com.othershe.nicedialog;

public abstract class ViewConvertListener {

    public abstract void convertView(ViewHolder holder, BaseNiceDialog dialog);
}
