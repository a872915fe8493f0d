/*
 * Links each of the three font sizes to the style resource whose id getResId returns for the code
 * that applies it.
 */
package br.com.bridatra.sgmbusiness.enums;

import br.com.bridatra.sgmbusiness.R;

public enum FontStyle
{
    Pequeno(R.style.FontStyle_Pequeno),
    Medio(R.style.FontStyle_Medio),
    Grande(R.style.FontStyle_Grande);

    private int resId;

    FontStyle(int resId)
    {
        this.resId = resId;
    }

    public int getResId()
    {
        return resId;
    }
}
