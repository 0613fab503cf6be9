/*
 * Stand-in for WebSphere's naming service (WsnInitialContextFactory): one in-memory naming
 * context, shared by every context it makes, served by simple-jndi. A DataSource is bound in it
 * as a server's admin would bind it.
 */
package com.ibm.websphere.naming;

import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.NamingException;
import javax.naming.spi.InitialContextFactory;

import org.osjava.sj.MemoryContextFactory;

public class WsnInitialContextFactory implements InitialContextFactory {

    public Context getInitialContext(Hashtable pEnvironment) throws NamingException {
        Hashtable environment_ = new Hashtable(pEnvironment);
        environment_.put("org.osjava.sj.jndi.shared", "true");
        return new MemoryContextFactory().getInitialContext(environment_);
    }
}
