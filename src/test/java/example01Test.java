/*
 * Tests a program that prints eleven time levels of eleven values each, its tridiagonal Crout
 * solver, and its initial-condition function. The output test swaps System.out for an in-memory
 * stream, so the old stream must be restored afterward.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class example01Test
{
  @Test
  public void mainPrintsElevenTimeLevels ()
  {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    PrintStream old = System.out;
    System.setOut(new PrintStream(out, true));
    try
    {
      example01.main(new String[0]);
    }
    finally
    {
      // Restoring in finally keeps later tests printing to the real console even if main throws.
      System.setOut(old);
    }

    String[] lines = out.toString().trim().split("\n");
    assertEquals(11, lines.length);
    for (String line : lines)
    {
      // Trimming drops the leading padding and any carriage return left by splitting on newline
      // alone.
      String[] v = line.trim().split("\\s+");
      assertEquals(11, v.length);
      // Both boundary columns must print zero on every time level.
      assertEquals("0.0000", v[0]);
      assertEquals("0.0000", v[10]);
    }
    assertEquals("0.0000 0.0810 0.1280 0.1470 0.1440 0.1250 0.0960 0.0630 0.0320 0.0090 0.0000",
                 lines[0].trim().replaceAll("\\s+", " "));
    assertEquals("0.0000 0.0156 0.0294 0.0401 0.0467 0.0484 0.0455 0.0382 0.0275 0.0144 0.0000",
                 lines[10].trim().replaceAll("\\s+", " "));
  }

  @Test
  public void croutSolvesTridiagonalSystems ()
  {
    // sub-diagonal 1, main 4, super 2; solution 1 2 3 4
    double[][] a = { {4, 2, 0,  8},
                     {1, 4, 2, 15},
                     {1, 4, 2, 22},
                     {0, 1, 4, 19} };
    double[] x = new double[4];
    // Row layout is sub, main, super, right side; the last row shifts right by one, e.g. 1*3 + 4*4
    // = 19.
    example01.crout(4, a, x);
    assertArrayEquals(new double[] {1, 2, 3, 4}, x, 1e-12);

    // n = 2: only the first and last rows; sub 2, main 3 and 5, super 1; solution 1 -1
    double[][] b = { {3, 1, 0,  2},
                     {0, 2, 5, -3} };
    double[] y = new double[2];
    example01.crout(2, b, y);
    assertArrayEquals(new double[] {1, -1}, y, 1e-12);
  }

  @Test
  public void initcondIsZeroAtTheEnds ()
  {
    // The ends need exact zero, while 0.5 allows only rounding error.
    assertEquals(0.0, example01.initcond(0.0), 0.0);
    assertEquals(0.0, example01.initcond(1.0), 0.0);
    assertEquals(0.125, example01.initcond(0.5), 1e-15);
  }
}
