package ai.extend.types;

import java.util.Optional;

/**
 * Metrics shared by the extract, classify and splitter metrics types.
 */
public interface IBaseMetrics {
  Optional<Double> getNumFiles();

  Optional<Double> getNumPages();

  Optional<Double> getMeanRunTimeMs();
}
