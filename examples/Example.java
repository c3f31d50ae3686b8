/*
 * Runs one small document through the client end to end: it writes a two-line text file to a temp
 * path, uploads it, parses it, runs a schema-driven extraction on it and lists extract runs. The
 * upload comes first because the parse and extract requests refer to the file only by the id it
 * returns.
 */
import ai.extend.ExtendClient;
import ai.extend.requests.ParseRequest;
import ai.extend.resources.extractruns.requests.ExtractRunsCreateRequest;
import ai.extend.resources.extractruns.types.ExtractRunsCreateRequestFile;
import ai.extend.resources.files.requests.FilesUploadRequest;
import ai.extend.types.Chunk;
import ai.extend.types.ExtractConfigJson;
import ai.extend.types.ExtractRun;
import ai.extend.types.ExtractRunSummary;
import ai.extend.types.File;
import ai.extend.types.FileFromId;
import ai.extend.types.ParseRequestFile;
import ai.extend.types.ParseRun;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Uploads a small text file, parses it, extracts two fields from it and lists the extract runs.
 *
 * <p>Run: EXTEND_API_KEY=... EXTEND_API_URL=... java -cp "target/classes:target/dependency/*" examples/Example.java
 */
public class Example {
    public static void main(String[] args) throws Exception {
        // Both settings come from environment variables; System.getenv returns null when one is
        // unset, and that null is handed to the builder unchanged.
        ExtendClient client = ExtendClient.builder()
                .token(System.getenv("EXTEND_API_KEY"))
                .baseUrl(System.getenv("EXTEND_API_URL"))
                .build();

        // createTempFile adds a unique part between the prefix and suffix, so repeated runs do not
        // collide.
        Path path = Files.createTempFile("invoice", ".txt");
        Files.write(path, "Invoice Number: INV-001\nTotal: 42.50\n".getBytes(StandardCharsets.UTF_8));
        File file = client.files().upload(path.toFile(), FilesUploadRequest.builder().build());
        System.out.println("Uploaded file: " + file.getId());

        ParseRun parsed = client.parse(ParseRequest.builder()
                .file(ParseRequestFile.of(FileFromId.builder().id(file.getId()).build()))
                .build());
        for (Chunk chunk : parsed.getOutput().get().getChunks()) {
            // Chunk text is read from the additional-properties map under the key content, so a
            // chunk without that key prints null.
            System.out.println("Parsed text: " + chunk.getAdditionalProperties().get("content"));
        }

        // The two maps form a JSON Schema object; LinkedHashMap keeps invoice_number ahead of
        // total when the schema is serialized.
        Map<String, Object> properties = new LinkedHashMap<>();
        properties.put("invoice_number", Collections.singletonMap("type", "string"));
        properties.put("total", Collections.singletonMap("type", "number"));
        Map<String, Object> schema = new LinkedHashMap<>();
        schema.put("type", "object");
        schema.put("properties", properties);
        ExtractRun run = client.extractRuns().createAndPoll(ExtractRunsCreateRequest.builder()
                .file(ExtractRunsCreateRequestFile.of(FileFromId.builder().id(file.getId()).build()))
                .config(ExtractConfigJson.builder().schema(schema).build())
                .build());
        System.out.println("Extract run " + run.getId() + " " + run.getStatus() + ": " + run.getOutput().get());

        for (ExtractRunSummary summary : client.extractRuns().list().getExtractRuns()) {
            System.out.println("Listed extract run: " + summary.getId() + " " + summary.getStatus());
        }
    }
}
