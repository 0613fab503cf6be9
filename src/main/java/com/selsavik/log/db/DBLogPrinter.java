package com.selsavik.log.db;

import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Date;
import java.util.MissingResourceException;

import com.selsavik.utils.locator.FailedLocatingPropertiesFileException;
import org.ramm.jwaf.logger.DefaultLogPrinter;
import org.ramm.jwaf.logger.LogWriter;

/**
 * Printer that stores each message as a table row through DBLogAccessBean instead of writing to a
 * stream.
 */
public class DBLogPrinter extends DefaultLogPrinter {
	private String dbprefix;
	private DBLogAccessBean bean;
public DBLogPrinter() 
{
    super();
}
public void init(String pPrefix) 
{
	setPrefix(pPrefix);
	createLog();

	// Calendar.HOUR is the 12-hour clock and minutes are not padded, so 15:05 prints as "3:5".
	log(3,">LOGGER STARTED : " + startDate.get(Calendar.HOUR) + ":" + startDate.get(Calendar.MINUTE));
	log(3,">owner:" + owner);
	log(3,">level:" + LogWriter.getSeverityString(logLevel));
	log(3,">out:" + out);
}
/**
 * Inicializa la salida del  LOG
 */
protected void createLog()
{
	loadProperties();
	try
	{
		// A failure here is only logged, and dbprefix then stays null.
		loadDbProperties();
	}
	catch (Exception e)
	{
		log(this,3,"Error al cargar propiedades para Log de Base de datos :"+e.getMessage());
	}
}
/**
 * Carga propiedades específicas para la base de datos.
 */
public void loadDbProperties() throws MissingResourceException, FailedLocatingPropertiesFileException
{
	setDbprefix(LogWriter.getResource(getPrefix(),"dblog.dbprefix"));
}
/**
 * Emite un mensaje con el nivel de criticidad especificado.
 * Solo serán emitidos los mensajes que tengan un nivel de criticidad
 * menor o igual al especificado en el fichero de configuración.
 */
public void log(int severityLevel, String msg) { 
	if(severityLevel<=super.logLevel) {
		insertLog(severityLevel,msg);
	}
}
/**
 * Inserta el log.
 */
private void insertLog(int pSeverityLevel, String pMensaje) 
{
	// The date is stored as epoch milliseconds in text, for example "1700000000000". The message
	// is stored as bytes in the platform default charset.
	Timestamp ts1_ = new Timestamp(new Date().getTime());
	String fecha_ = new StringBuffer("").append(ts1_.getTime()).toString();
	Object[] array_ = {fecha_,new Integer(pSeverityLevel),pMensaje.getBytes()};
	getBean().insert(array_);
}
/**
 * Emite un mensaje con el nivel de criticidad especificado.
 * Solo serán emitidos los mensajes que tengan un nivel de criticidad
 * menor o igual al especificado en el fichero de configuración.
 */
public void log(Object o,int severityLevel, String msg) { 
	
	log(severityLevel,DefaultLogPrinter.getClassName (o) + ":" + msg);
}
/**
 * Emite un mensaje con el nivel de criticidad especificado.
 * Solo serán emitidos los mensajes que tengan un nivel de criticidad
 * menor o igual al especificado en el fichero de configuración.
 */
public void log(Object o,int severityLevel, String msg,Throwable t) { 
	
	log(severityLevel,DefaultLogPrinter.getClassName (o) + ":" + msg, t);
}

/**
 * Emite un mensaje con el nivel de criticidad especificado.
 * Genera un log en el formato de nuestro propio stack de errores.
 * Solo serán emitidos los mensajes que tengan un nivel de criticidad
 * menor o igual al especificado en el fichero de configuración.
 */
public void log(int severityLevel, String msg, Throwable t) { 
	// The stack trace is formatted by the inherited formatter and appended after " : ".
	log(severityLevel,msg + " : " + getFormatter().toTrace(t));
}

/**
 * No hace nada porque es una tabla.
 */
public void restartLog() {
}
/**
 * @param dbprefix The dbprefix to set.
 */
private void setDbprefix(String dbprefix) {
	this.dbprefix = dbprefix;
}
/**
 * @return Returns the dbprefix.
 */
private String getDbprefix() {
	return dbprefix;
}
/**
 * @param bean The bean to set.
 */
private void setBean(DBLogAccessBean bean) {
	this.bean = bean;
}
/**
 * @return Returns the bean.
 */
private DBLogAccessBean getBean() {
	// Created on the first insert and reused for every later one.
	if (bean==null)
	{
		bean =  new DBLogAccessBean();
	}
	return bean;
}
}
