/*
 * Carries title-list filter selections as a Parcelable: a collection code, an overdue-only flag, a
 * representative code, a date-filter type and two date strings. hasFilter judges from three of
 * them whether a restriction is active. The six fields travel through a Parcel in one fixed order.
 */
package br.com.bridatra.sgmbusiness.classes;

import android.os.Parcel;
import android.os.Parcelable;

public class FiltroTitulo implements Parcelable {
	private String codigoCobranca;
	private String apenasVencidos;
	private String codigoRepresentante;
	private String tipoFiltroData;
	private String dataInicial;
	private String dataFinal;

	public FiltroTitulo() {
		codigoCobranca = "";
		apenasVencidos = "N";
		codigoRepresentante = "";
		// "N" is the date-type value that hasFilter treats as no date filter. Any other value,
		// once trimmed, counts as active.
		tipoFiltroData = "N";
		dataInicial = "";
		dataFinal = "";
	}
	public String getCodigoCobranca() {
		return codigoCobranca;
	}
	public void setCodigoCobranca(String codigoCobranca) {
		this.codigoCobranca = codigoCobranca;
	}
	public String getApenasVencidos() {
		return apenasVencidos;
	}
	public void setApenasVencidos(String apenasVencidos) {
		this.apenasVencidos = apenasVencidos;
	}
	public String getCodigoRepresentante() {
		return codigoRepresentante;
	}
	public void setCodigoRepresentante(String codigoRepresentante) {
		this.codigoRepresentante = codigoRepresentante;
	}
	public String getTipoFiltroData() {
		return tipoFiltroData;
	}
	public void setTipoFiltroData(String tipoFiltroData) {
		this.tipoFiltroData = tipoFiltroData;
	}
	public String getDataInicial() {
		return dataInicial;
	}
	public void setDataInicial(String dataInicial) {
		this.dataInicial = dataInicial;
	}
	public String getDataFinal() {
		return dataFinal;
	}
	public void setDataFinal(String dataFinal) {
		this.dataFinal = dataFinal;
	}

	/**
	 * Active when apenasVencidos is exactly "S", when codigoCobranca has non-blank text, or when
	 * tipoFiltroData trims to anything but "N". For example, " N " trims to "N" and does not
	 * count, and a codigoCobranca of only spaces also does not count. The representative code and
	 * the dates are not checked.
	 */
	public boolean hasFilter() {
		return (apenasVencidos.equals("S") ||
				!codigoCobranca.trim().equals("") ||
				!tipoFiltroData.trim().equals("N"));
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * The order here must match the private Parcel constructor below, field for field.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(codigoCobranca);
		dest.writeString(apenasVencidos);
		dest.writeString(codigoRepresentante);
		dest.writeString(tipoFiltroData);
		dest.writeString(dataInicial);
		dest.writeString(dataFinal);

	}

	public static final Creator<FiltroTitulo> CREATOR
	= new Creator<FiltroTitulo>() {
		public FiltroTitulo createFromParcel(Parcel in) {
			return new FiltroTitulo(in);
		}

		public FiltroTitulo[] newArray(int size) {
			return new FiltroTitulo[size];
		}
	};

	private FiltroTitulo(Parcel parcel){
		codigoCobranca = parcel.readString();
		apenasVencidos = parcel.readString();
		codigoRepresentante = parcel.readString();
		tipoFiltroData = parcel.readString();
		dataInicial = parcel.readString();
		dataFinal = parcel.readString();
	}

	/**
	 * Resets the overdue flag, the date type and both dates to their constructor defaults.
	 * codigoCobranca and codigoRepresentante keep their current values.
	 */
	public void removerFiltro() {
		apenasVencidos = "N";
		tipoFiltroData = "N";
		dataInicial = "";
		dataFinal = "";
	}
}
