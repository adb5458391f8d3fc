#!/usr/bin/env bash
# Runs a command (mvn ...) with the translation stand-in (TranslationStandIn.java) running, and
# hands the JVM settings that point the app's HTTPS at it to the tests through -Dstandin.args.
set -euo pipefail
here=$(cd "$(dirname "$0")" && pwd)
port=${STANDIN_PORT:-18443}
store=$(mktemp -d)/standin-truststore.p12
java --add-exports java.base/sun.security.x509=ALL-UNNAMED "$here/TranslationStandIn.java" "$port" "$store" standin &
pid=$!
trap 'kill $pid 2>/dev/null || true' EXIT
for _ in $(seq 1 120); do
  [ -s "$store" ] && break
  kill -0 $pid 2>/dev/null || { echo "translation stand-in did not start" >&2; exit 1; }
  sleep 0.5
done
"$@" "-Dstandin.args=-Dhttps.proxyHost=127.0.0.1 -Dhttps.proxyPort=$port -Djavax.net.ssl.trustStore=$store -Djavax.net.ssl.trustStorePassword=standin"
