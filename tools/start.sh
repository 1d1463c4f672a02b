#!/usr/bin/env bash
# The start command: builds the app, then runs it under Robolectric from its manifest with the
# API server replacement on a free local port, and reads the user's commands from standard input.
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -q -B test-compile dependency:build-classpath -Dmdep.outputFile=target/classpath.txt < /dev/null >&2
port=$(python3 -c 'import socket; s=socket.socket(); s.bind(("127.0.0.1", 0)); print(s.getsockname()[1])')
exec java -Xmx3g --add-opens java.base/java.io=ALL-UNNAMED -XX:+UnlockDiagnosticVMOptions -XX:-BytecodeVerificationRemote -Drobolectric.usePreinstrumentedJars=false -Deltelix.webHost=127.0.0.1:$port -Deltelix.port=$port -Dlanvatia.host=127.0.0.1:$port -Dlanvatia.resourceHost=127.0.0.1:$port \
  -Djava.library.path=target/native -cp "target/test-classes:target/classes:$(cat target/classpath.txt)" \
  org.junit.runner.JUnitCore com.eltelix.client.AppShell
