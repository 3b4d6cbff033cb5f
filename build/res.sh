#!/usr/bin/env bash
# generate-sources step of pom.xml (Maven puts no AAR on a class path and has no aapt step).
# $1: jetifier class path, $2: files under src/main/java kept out of the compilers.
# Needs target/aars.txt and target/test-aars.txt (dependency:build-classpath, includeTypes=aar).
set -euo pipefail
cd "$(dirname "$0")/.."
T=target G=target/generated-sources W=target/res FW=/usr/share/android-framework-res/framework-res.apk

# 1. The app source root without the excluded files.
rm -rf $G/app && mkdir -p $G && cp -r src/main/java $G/app
(cd $G/app && rm -f $2)

# 2. AARs: classes.jar and libs/*.jar into the output folders (test-only AARs into test-classes).
# SmartRefreshLayout's AARs reference android.support.*: jetifier rewrites them to androidx first.
aar() { local j=$W/jetified/$(basename "$1"); [ -e "$j" ] && echo "$j" || echo "$1"; }
jetify() { # $1: jetifier class path
  local args=()
  for a in $(tr : ' ' < $T/aars.txt); do
    case $a in */io/github/scwang90/*) args+=("$a" "$W/jetified/$(basename "$a")");; esac
  done
  [ ${#args[@]} = 0 ] && return
  mkdir -p $W/jetified
  cat > $W/Jetify.java <<'EOF'
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.*;
public class Jetify { public static void main(String[] a) {
  java.util.Set<FileMapping> m = new java.util.HashSet<>();
  for (int i = 0; i < a.length; i += 2) m.add(new FileMapping(new java.io.File(a[i]), new java.io.File(a[i + 1])));
  Processor.Companion.createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(), false, false, true, false, false, null).transform2(m, true, false);
}}
EOF
  java -cp "$1" $W/Jetify.java "${args[@]}"
}
unpack() { # $1 list file, $2 output folder
  cmp -s "$1" "$2/.aars" && return
  mkdir -p "$2" $W/aar
  for a in $(tr : ' ' < "$1"); do
    if [ "$2" = $T/test-classes ] && tr : '\n' < $T/aars.txt | grep -qxF "$a"; then continue; fi
    d=$W/aar/$(basename "$a" .aar)
    rm -rf "$d" && unzip -qo "$(aar "$a")" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -e "$j" ] && unzip -qo "$j" -d "$2"; done
  done
  cp "$1" "$2/.aars"
}
cmp -s $T/aars.txt $T/classes/.aars || jetify "$1"
unpack $T/aars.txt $T/classes
unpack $T/test-aars.txt $T/test-classes

# 3. Resources: aapt over src/main/res and then each AAR's res (patched for aapt 1); the first -S wins.
# Redone when src/main/res, the manifest, this script or the AARs changed; resources.ap_ is written last.
if [ ! -e $W/resources.ap_ ] || [ $T/classes/.aars -nt $W/resources.ap_ ] \
   || [ -n "$(find src/main/res src/main/AndroidManifest.xml build/res.sh -newer $W/resources.ap_ | head -1)" ]; then
  rm -rf $W/lib $W/rtxt $G/r && mkdir -p $W/lib $W/rtxt $G/r
  S=(-S src/main/res)
  for a in $(tr : ' ' < $T/aars.txt); do
    n=$(basename "$a" .aar) && d=$W/aar/$n
    [ -d "$d/res" ] || continue
    cp -r "$d/res" $W/lib/$n && S+=(-S $W/lib/$n)
    find $W/lib/$n -path '*/values*/*.xml' -exec sed -i \
      -e 's#<id name=#<item type="id" name=#g' -e '/<attr [^>]*name="android:/s# format="[^"]*"##g' {} +
    find $W/lib/$n \( -path '*/layout*/*.xml' -o -path '*/xml*/*.xml' \) -exec sed -i 's#"@id/#"@+id/#g' {} +
    p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    if [ -s "$d/R.txt" ] && [ -n "$p" ]; then cat "$d/R.txt" >> $W/rtxt/$p; fi
  done
  aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -I $FW "${S[@]}" \
    $([ -d src/main/assets ] && echo -A src/main/assets) -J $G/r --output-text-symbols $W -F $W/new.ap_
  # One R per AAR package with that AAR's symbols, values from the linked R.txt.
  for f in $W/rtxt/*; do
    p=$(basename "$f") && mkdir -p $G/r/${p//.//}
    awk -v p="$p" 'NR == FNR { k = $2 " " $3; sub(/^[^ ]+ [^ ]+ [^ ]+ /, ""); v[k] = $0; next }
      ($2 " " $3) in v && !(($2 " " $3) in s) { s[$2 " " $3]; b[$2] = b[$2] "    public static final " $1 " " $3 " = " v[$2 " " $3] ";\n" }
      END { print "package " p ";\npublic final class R {"; for (t in b) print "  public static final class " t " {\n" b[t] "  }"; print "}" }' \
      $W/R.txt "$f" > $G/r/${p//.//}/R.java
  done
  cp src/main/AndroidManifest.xml $W/AndroidManifest.xml && mv $W/new.ap_ $W/resources.ap_
fi
