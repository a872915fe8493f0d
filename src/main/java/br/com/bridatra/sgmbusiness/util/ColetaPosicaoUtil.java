/*
 * Keeps the saved automatic position-collection setting in step with the scheduled job. Enabling
 * stores "S" and the interval, then schedules through Agendamento. Disabling stores "N" and 0,
 * then cancels the schedule. configurarColetaPosicao picks one of these two paths from
 * ConstantesParametros. The two getters read back the preference keys that salvarConfiguracao
 * writes.
 */
package br.com.bridatra.sgmbusiness.util;

import android.content.Context;

import br.com.bridatra.sgmbusiness.workmanager.Agendamento;

public class ColetaPosicaoUtil {

    public static void configurarColetaPosicao(Context mContext) {
        // Needs both the flag "S" and a positive interval; for example, flag "S" with interval 0,
        // or a null interval, takes the else branch.
        if (ConstantesParametros.COLETA_POSICAO_RCA != null && ConstantesParametros.COLETA_POSICAO_RCA.equals("S") && ConstantesParametros.TEMPO_COLETA_POSICAO != null && ConstantesParametros.TEMPO_COLETA_POSICAO > 0) {
            habilitarColetaAutomatica(mContext, ConstantesParametros.TEMPO_COLETA_POSICAO);
        } else {
            desabilitarColetaAutomatica(mContext);
            // Replaces the "N"/0 just stored with the raw parameters. So flag "S" with interval 0
            // ends with "S" and "0" saved while the job stays cancelled.
            salvarConfiguracao(mContext, ConstantesParametros.TEMPO_COLETA_POSICAO != null ? ConstantesParametros.TEMPO_COLETA_POSICAO : 0L, "S".equals(ConstantesParametros.COLETA_POSICAO_RCA));
        }
    }

    public static void habilitarColetaAutomatica(Context mContext, long tempoColeta) {
        salvarConfiguracao(mContext, tempoColeta, true);
        // The preferences are written before the job is scheduled, so a reader of the getters
        // already sees the new interval.
        Agendamento.agendaColetaPosicao(mContext, tempoColeta);
    }

    public static void desabilitarColetaAutomatica(Context mContext) {
        salvarConfiguracao(mContext, 0L, false);
        Agendamento.cancelaAgendaColetaPosicao(mContext);
    }

    public static boolean isColetaHabilitada(Context mContext) {
        // Falls back to "N" when nothing was saved, so collection counts as off until configured.
        String coleta = Preferencias.getPreferencia(mContext, "posicao.coleta.posicao", "N");
        return coleta.equals("S");
    }

    public static long obterTempoColetaAutomatica(Context mContext) {
        // Falls back to "0" when unset; the stored text is turned into a number by Util.getLong.
        String tempoColeta = Preferencias.getPreferencia(mContext, "posicao.tempo.coleta.posicao", "0");
        return Util.getLong(tempoColeta);
    }

    private static void salvarConfiguracao(Context mContext, long tempoColeta, boolean coletaAtiva) {
        Preferencias.setPreferencia(mContext, "posicao.coleta.posicao", coletaAtiva ? "S" : "N");
        Preferencias.setPreferencia(mContext, "posicao.tempo.coleta.posicao", tempoColeta + "");
    }

}
