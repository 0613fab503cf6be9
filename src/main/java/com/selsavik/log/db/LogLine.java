package com.selsavik.log.db;

/**
 * Holds one row read by DBLogAccessBean.select. descrip keeps the message bytes as stored.
 */
public class LogLine{
    private Integer id;
    private String fecha;
    private Integer idTipo;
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
	public void setDescrip(byte[] Strings) {
		descrip = Strings;
	}
	public void setFecha(String Strings) {
		fecha = Strings;
	}
	public void setId(Integer Strings) {
		id = Strings;
	}
	public void setIdTipo(Integer Strings) {
		idTipo = Strings;
	}
}
