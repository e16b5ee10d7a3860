package LanviVio;

import org.junit.runner.RunWith;
import org.junit.runners.Suite;

/** The game runs once per JVM, so the classes run in this order, the one that ends it last. */
@RunWith(Suite.class)
@Suite.SuiteClasses({PlayTest.class, RulesTest.class, ExitTest.class})
public class AllTests {
}
