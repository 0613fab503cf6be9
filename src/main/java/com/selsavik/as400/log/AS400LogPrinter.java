package com.selsavik.as400.log;

import com.ibm.as400.access.AS400;
import com.ibm.as400.access.IFSFile;
import com.ibm.as400.access.IFSRandomAccessFile;

import java.io.IOException;
import java.util.Calendar;
import java.util.Date;
import java.util.MissingResourceException;

import com.selsavik.utils.locator.FailedLocatingPropertiesFileException;
import org.ramm.jwaf.logger.DefaultLogPrinter;
import org.ramm.jwaf.logger.LogWriter;
import org.ramm.jwaf.logger.formatter.FileFormatter;
import org.ramm.jwaf.logger.formatter.HtmlFormatter;

/**
 * Impresora de log que escribe los mensajes en un archivo del IFS del AS400.
 * El nombre del archivo incluye la fecha de inicio del log.
 */
public class AS400LogPrinter extends DefaultLogPrinter {
  private AS400 system;
  private String fullPath;

  /**
   * Metodo que inicializa la impresora.
   */
  public void init(String pPrefix) {
    // The prefix is set before createLog because connect reads the AS400 address, user and
    // password under this prefix.
    super.prefix = pPrefix;
    super.formatter = new FileFormatter();
    super.formatter.setPrinter(pw);
    createLog();
    // These startup lines are written only if connect succeeded, because log drops everything
    // while system is null. Calendar.HOUR is the 12-hour field, so 15:07 prints as 3:7.
    log(3,  (">LOGGER STARTED : " + startDate.get(Calendar.HOUR) + ":" 
        + startDate.get(Calendar.MINUTE)));
    log(3, ">owner:" + owner);
    log(3, ">level:" + LogWriter.getSeverityString(logLevel));
    log(3, ">out:" + out);
  }

  /**
   * Crea un objecto log
   */
  protected void createLog() {
    super.createLog();
    try {
      // A connection failure is reported through the global LogWriter and not thrown, so system
      // stays unset and this printer writes nothing.
      this.connect();
    }catch (Exception e) {
      LogWriter.getLog().log(this, 3, "Error al encontrar el archivo registrado en el log.properties:"+e.getMessage());
    }
  }

  public void connect() throws MissingResourceException, 
                               FailedLocatingPropertiesFileException {
    String path_ = null;
    String user_ = null;
    String paswd_ = null;
    path_= LogWriter.getResource(this.getPrefix(), "as400.serverAddress");
    user_= LogWriter.getResource(this.getPrefix(), "as400.user");
    paswd_= LogWriter.getResource(this.getPrefix(), "as400.password");
    system = new AS400(path_, user_, paswd_);
  }

  /**
   * Este metodo se encarga de cerrar el objeto log
   */
  public void close() {
    if (system != null) {
      // system is not cleared here, so later log calls still try to write through it.
      system.resetAllServices();
    }
  }

  /**
   * Regenera el nombre del log en base a la fecha y lo confirma en el
   * provider
   */
  protected void loadFileName(String pLogFile) throws IOException {

    Calendar date_ = Calendar.getInstance();
    this.setStartDate(date_);
    // The dated name is put in front of the last dot and the extension is kept. On the fifth of
    // March, "app.log" becomes "app-<year>-3-5.log". MONTH is zero-based, hence the +1, and no
    // fields are zero-padded. A name with no dot makes substring throw.
    String file_ = pLogFile.substring(0,pLogFile.lastIndexOf("."));
    file_ += "-"+date_.get(Calendar.YEAR)+"-"+(date_.get(Calendar.MONTH)+1)+"-"+date_.get(Calendar.DATE);
    file_ += pLogFile.substring(pLogFile.lastIndexOf("."),pLogFile.length());
    fullPath = file_;
    // out keeps the configured name for the startup lines, while writes go to the dated fullPath.
    out=pLogFile;
  }

  /**
   * Agrega el mensaje al final del archivo de log en el AS400.
   * @param pMessage
   */
  public void writeFile(String pMessage) {
    String path_ = null;
    try {
      path_= LogWriter.getResource(this.getPrefix(), "logfile");
    }catch (FailedLocatingPropertiesFileException e) {
      LogWriter.getLog().log(this, 3, "Error al encontrar el archivo registrado en el siaronline.properties:"+e.getMessage());
    }
    if (system != null) {
      IFSFile archivo = new IFSFile(system, fullPath);
      IFSRandomAccessFile random = null;
      try {
        // The file is opened and closed for every message. Seeking to its length makes each write
        // an append.
        random = new IFSRandomAccessFile(archivo.getSystem(), archivo, "rw", -1, 0);
        random.seek(random.length());
        // getBytes uses the platform default charset.
        random.write(pMessage.getBytes());
      }catch (IOException ioException) {
        LogWriter.getLog().log(this, 3, "Error al leer o escribir en log del AS400 :"+ioException.getMessage());
      }catch (Exception e) {
        LogWriter.getLog().log(this, 3, "Error en log del AS400 :"+e.getMessage());
      }finally {
        try {
          if (random != null) random.close();
        }catch (IOException ioException) {
          LogWriter.getLog().log(this, 3, "Error al leer o escribir en log del AS400 :"+ioException.getMessage());
        }
      }
    }
  }

  /**
   * Escribe el mensaje formateado en el archivo si hay conexion al AS400
   * y la severidad no supera el nivel del log.
   */
  public void log(int severityLevel, String msg) {
    // Lower numbers are more severe. With logLevel 2, a severity 3 message is dropped.
    if (this.system == null) return;
    if (severityLevel > logLevel) return;
    // Each entry is an HTML fragment ended by "<br>\n", so the file reads as one line per message.
    writeFile((
    HtmlFormatter.getTimeFormatted(new Date() + "")+
    HtmlFormatter.getPrefixFormatted(owner) + 
    HtmlFormatter.getSeverityFormatted(severityLevel) + 
    msg + "<br>\n"));
  }

  public void log(Object o, int severityLevel, String msg) {
    log(severityLevel, DefaultLogPrinter.getClassName(o) + ":" + msg);
  }

  public void log(Object o, int severityLevel, String msg, Throwable t) {
    log(severityLevel, DefaultLogPrinter.getClassName(o) + ":" + msg, t);
  }

  public void log(int severityLevel, String msg, Throwable t) {
    // The trace text comes from the FileFormatter set in init.
    log(severityLevel, msg + " : " + getFormatter().toTrace(t));
  }

  /**
   * Reinicia el log.
   */
  public void restartLog() {
    Calendar d= Calendar.getInstance();
    //If the current day is different to the start date day to log create a new file with the new currrent day
    if (getStartDate().get(Calendar.DATE) != d.get(Calendar.DATE)) {
      // The services of the current system are reset before connect replaces it.
      close();
      createLog();
      log(3,  ">LOGGER RESTARTED : " + d.get(Calendar.HOUR)+ ":" 
          + d.get(Calendar.MINUTE));
      log(3, ">owner:" + owner);
      log(3, ">level:" + LogWriter.getSeverityString(logLevel));
      log(3, ">out:" + out);
    }
  }
}
