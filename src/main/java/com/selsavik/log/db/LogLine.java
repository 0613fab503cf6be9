/*
 * Plain bean for one row of the log table, passed as the row class to DBUtil.select.
 */
package com.selsavik.log.db;

public class LogLine{
    private Integer id;
    private String fecha;
    private Integer idTipo;
    /**
     * Held as raw bytes because DBLogPrinter stores each message with String.getBytes.
     */
    private byte[] descrip;

   	public LogLine(){
        super();
    }

	public byte[] getDescrip() {
		return descrip;
	}
	public String getFecha() {
		return fecha;
	}
	public Integer getId() {
		return id;
	}
	public Integer getIdTipo() {
		return idTipo;
	}
	public void setDescrip(byte[] value) {
		descrip = value;
	}
	public void setFecha(String value) {
		fecha = value;
	}
	public void setId(Integer value) {
		id = value;
	}
	public void setIdTipo(Integer value) {
		idTipo = value;
	}
}
