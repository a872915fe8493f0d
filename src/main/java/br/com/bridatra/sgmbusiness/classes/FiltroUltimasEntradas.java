/*
 * Holds a single supplier-code filter as a Parcelable. An empty code means no filter: hasFilter
 * reports whether one is set, and removerFiltro clears it.
 */
package br.com.bridatra.sgmbusiness.classes;

import android.os.Parcel;
import android.os.Parcelable;

public class FiltroUltimasEntradas implements Parcelable {
	private String codigoFornecedor;

    public String getCodigoFornecedor() {
        return codigoFornecedor;
    }

    public void setCodigoFornecedor(String codigoFornecedor) {
        this.codigoFornecedor = codigoFornecedor;
    }

	public FiltroUltimasEntradas() {
		codigoFornecedor = "";
	}
		
	
	/**
	 * True for any non-empty code, including one made only of spaces. A null code given to the
	 * setter makes this throw NullPointerException.
	 */
	public boolean hasFilter() {
        return !codigoFornecedor.isEmpty();
	}

	@Override
	public int describeContents() {
		return 0;
	}
	
	 @Override
	    public void writeToParcel(Parcel dest, int flags) {
		 dest.writeString(codigoFornecedor);
	 }
	 
	 public static final Parcelable.Creator<FiltroUltimasEntradas> CREATOR
     = new Parcelable.Creator<FiltroUltimasEntradas>() {
	 public FiltroUltimasEntradas createFromParcel(Parcel in) {
	     return new FiltroUltimasEntradas(in);
	 }

	 public FiltroUltimasEntradas[] newArray(int size) {
	     return new FiltroUltimasEntradas[size];
	 }
	};
	
	private FiltroUltimasEntradas(Parcel parcel){
		codigoFornecedor = parcel.readString();
	}

	public void removerFiltro() {
		codigoFornecedor = "";
	}
}
